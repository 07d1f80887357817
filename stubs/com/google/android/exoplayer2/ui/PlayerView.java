package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.g.b.a.r0;

/**
 * Stand-in for ExoPlayer's PlayerView, which is not served: a plain FrameLayout that holds the
 * player it shows. The stand-in player decodes nothing, so nothing is drawn.
 */
public class PlayerView extends FrameLayout {
    private r0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player, whereas the library's setPlayer also attaches its video surface and
     * controls to it.
     */
    public void setPlayer(r0 player) {
        this.player = player;
    }

    public r0 getPlayer() {
        return player;
    }
}
