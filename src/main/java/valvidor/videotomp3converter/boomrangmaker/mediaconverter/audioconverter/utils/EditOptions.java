/*
 * A bare field holder: trimType is 0 unless the JSON sets it.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils;

/**
 * Options handed to the trim screens as JSON. trimType is read through FileUtils.getTrimType.
 */
public class EditOptions {
    public int trimType;
}
