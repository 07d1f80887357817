package d.b.a.b;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Small replacement for the activity base of an outside localization library (b_2 as its callers
 * name it), which is not served: an AppCompatActivity whose V(Locale) sets the language.
 */
public class b_2 extends AppCompatActivity {

    /** setLanguage: applies the locale to this activity's resources and makes it the default. */
    public final void V(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
