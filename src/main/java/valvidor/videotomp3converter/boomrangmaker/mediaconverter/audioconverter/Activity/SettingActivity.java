/*
 * Runs the settings screen and connects its rows to actions: going back, a suggestion sheet,
 * rating the app, sharing the app and opening the privacy page. The last four actions go through
 * static AppHelper calls. onCreate runs bindViews before setClickListeners, because the listeners
 * are attached to the row fields that bindViews fills.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.editor.AppHelper;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class SettingActivity extends AppCompatActivity {

    public RelativeLayout suggestionLayout, rateUsLayout, shareAppLayout, privacyLayout;


    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        bindViews();
        setClickListeners();
    }

    /**
     * Only the fields filled here get listeners later; the follow-us row and the social icons are
     * looked up into local variables only.
     */
    public final void bindViews() {
        backButton = findViewById(R.id.ivBack);
        suggestionLayout = findViewById(R.id.relSuggestion);
        rateUsLayout = findViewById(R.id.relRateUs);
        shareAppLayout = findViewById(R.id.relShareApp);
        privacyLayout = findViewById(R.id.relPrivacy);
        RelativeLayout followUsLayout = findViewById(R.id.relMore);

        ImageView facebook = findViewById(R.id.ivFacebook);
        ImageView instagram = findViewById(R.id.ivInstagram);
        ImageView youtube = findViewById(R.id.ivYoutube);

    }

    public final void setClickListeners() {
        // This looks up the same view that bindViews already stored in backButton.
        backButton = findViewById(R.id.ivBack);

        backButton.setOnClickListener(this::onBackClick);
        suggestionLayout.setOnClickListener(this::onSuggestionClick);
        rateUsLayout.setOnClickListener(this::onRateUsClick);
        shareAppLayout.setOnClickListener(this::onShareAppClick);
        privacyLayout.setOnClickListener(this::onPrivacyClick);

    }

    /**
     * Goes through onBackPressed, so the on-screen back button behaves the same as the system back
     * action.
     */
    private void onBackClick(View view) {

        onBackPressed();
    }

    private void onSuggestionClick(View view) {

        showSuggestionDialog();
    }

    private void onRateUsClick(View view) {

        AppHelper.rateApp(this);
    }

    private void onShareAppClick(View view) {
        AppHelper.shareApp(this);
    }

    private void onPrivacyClick(View view) {

        AppHelper.openCustomTab(this, AppHelper.siteUrl);
    }

    /**
     * Reuses the contactus_dialog layout and changes its title to "Suggestions".
     */
    public void showSuggestionDialog() {

        View viewText = LayoutInflater.from(this).inflate(R.layout.contactus_dialog, null);

        BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);

        TextView textView = viewText.findViewById(R.id.textTitle);
        textView.setText("Suggestions");

        final EditText edtMsg = viewText.findViewById(R.id.edtMsg);

        TextView txtSend = viewText.findViewById(R.id.txtSend);

        // The message text is read when Send is clicked, and the sheet stays open afterwards.
        txtSend.setOnClickListener(view -> sendSuggestion(edtMsg,view));

        bottomSheetDialogEdit.show();

    }

    private void sendSuggestion(EditText edtMsg, View view) {


        // The text is passed as typed, so an empty field is sent as an empty string with the fixed
        // subject line.
        AppHelper.sendFeedbackEmail(this, edtMsg.getText().toString(), "Video To MP3 converter Suggestions");
    }
}
