/*
 * Immutable: the constructor fixes all three strings and the class offers only getters, so a tile
 * is replaced rather than edited. iconName is a drawable's name, not a resource id, so callers
 * must resolve it.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models;

/**
 * One tile of the tools grid: the screen it opens, the name of its drawable and its title.
 */
public class ToolItem {
    private final String screenType;
    private final String iconName;
    private final String title;

    public ToolItem(String screenType, String iconName, String title) {
        this.screenType = screenType;
        this.iconName = iconName;
        this.title = title;
    }

    public String getScreenType() {
        return screenType;
    }

    public String getIconName() {
        return iconName;
    }

    public String getTitle() {
        return title;
    }
}
