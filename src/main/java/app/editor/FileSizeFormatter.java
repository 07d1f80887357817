/*
 * Turns a byte count into a two-decimal size text, stepping through KB, MB, GB and TB in powers of
 * 1024.
 */
package app.editor;

public class FileSizeFormatter {

    public static String formatSize(long fileS) {
        String sFileSize = "";
        if (fileS > 0) {
            double dFileSize = fileS;
            double gigaByte = (dFileSize / 1024) / 1024 / 1024;
            double megaByte = (dFileSize / 1024) / 1024;
            double kiloByte = dFileSize / 1024;
            // For example, 500 gives "500Byte" and 1536 gives "1.50KB".
            if (kiloByte < 1 && (kiloByte > 0)) {
                return fileS + "Byte";
            } else if (megaByte < 1) {
                // Uses the default locale, so the separator may be a comma; 1048575 bytes rounds
                // to "1024.00KB".
                sFileSize = String.format("%.2f", kiloByte);
                return sFileSize + "KB";
            } else if (gigaByte < 1) {
                sFileSize = String.format("%.2f", megaByte);
                return sFileSize + "MB";
            } else if (gigaByte / 1024 < 1) {
                sFileSize = String.format("%.2f", gigaByte);
                return sFileSize + "GB";
            } else {
                sFileSize = String.format("%.2f", gigaByte / 1024);
                return sFileSize + "TB";
            }
        } else {
            // Zero and negative sizes both give "0K".
            return "0K";
        }
    }
}
