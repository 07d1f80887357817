/*
 * A mutable holder filled through setters. It keeps display strings for duration, size and date
 * beside the File and a thumbnail Bitmap. Only path takes part in equals and hashCode, so two
 * equal models may differ in every other field.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models;

import android.graphics.Bitmap;

import java.io.File;

/**
 * One video or GIF file as the lists show it. Two models are equal when they hold the same path,
 * so contains, indexOf and remove find a file whichever scan built its model.
 */
public class VideoModel2 {
    private String path;
    private String name;
    private String duration;
    private String size;
    private String date;
    /**
     * Kept apart from path: setFile and setPath each update only their own field, so callers set
     * both.
     */
    private File file;
    private Bitmap thumbnail;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The duration as shown, e.g. "01:05" or "01:02:05".
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The size as shown, e.g. "1.50MB".
     */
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

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoModel2)) return false;
        // A model without a path is equal only to itself, even when compared with another pathless
        // model.
        return path != null && path.equals(((VideoModel2) o).path);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal paths give equal hashes, and a null path hashes to 0.
        return path == null ? 0 : path.hashCode();
    }
}
