/*
 * A plain holder whose only logic is identity by path. getName and setName work on displayName,
 * and getPath and setPath on the public path field, so both filling routes share those values.
 * durationText, size and date are preformatted strings set by callers.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models;

/**
 * One audio file. The public fields are filled from the media store; the fields behind accessors
 * are filled by the folder scan of saved files. Two items are equal when they hold the same path.
 */
public class Mp3Item {
    public long id;
    public String title;
    public String path;
    /**
     * In milliseconds, as the media store gives it.
     */
    public long duration;
    /**
     * The file name, e.g. "song.mp3".
     */
    public String displayName;
    private String durationText;
    private String size;
    private String date;

    public String getName() {
        return displayName;
    }

    /**
     * Writes the public displayName field, so getName and displayName always agree.
     */
    public void setName(String name) {
        this.displayName = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * The duration as shown, e.g. "01:05".
     */
    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Mp3Item)) return false;
        // Only the path decides, so items built by different scans for one file match in contains
        // or a HashSet. An item without a path equals only itself.
        return path != null && path.equals(((Mp3Item) o).path);
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so equal items share a hash; a null path hashes
        // to 0.
        return path == null ? 0 : path.hashCode();
    }
}
