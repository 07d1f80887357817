/*
 * The constructor builds the whole dialog: the UploadDialog theme, no title bar, the
 * progress_dialog layout and a transparent window so only the layout draws. Being not cancelable
 * also ignores touches outside it, so the owner must dismiss it.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

/**
 * The app's progress dialog (the progress_dialog layout on a transparent window); back does not
 * close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity, R.style.UploadDialog);
        // Android requires window features before content is set, so this call must precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_dialog);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
