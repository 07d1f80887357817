/*
 * setLocale also replaces the process-wide default Locale. It returns a new context built from a
 * copy of the current configuration with the language set; the context passed in keeps its old
 * resources.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources use the given language.
 */
public class LocaleHelper {

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
