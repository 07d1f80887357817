package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils;

/**
 * Options handed to the trim screens as JSON. trimType is 0 to 3, as FileUtils.getTrimType accepts.
 */
public class EditOptions {
    public int trimType;
}
