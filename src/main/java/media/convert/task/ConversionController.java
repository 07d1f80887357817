/*
 * Runs one FFmpeg command at a time behind a non-cancelable bottom sheet with a progress bar, then
 * routes the user to the screen for the result. execute shows the sheet, registers a statistics
 * forwarder, stores the output path and duration, and starts FFmpeg asynchronously. Each
 * statistics update goes through StatisticsForwarder, relayStatistics and a StatisticsTask posted
 * to the UI queue, and ends in updateStatistics, which turns elapsed time into a percentage. On
 * completion, ExecuteHandler posts a ResultReporter whose onResult closes the sheet, may show an
 * interstitial based on the shared AppHelper.adCounter, then starts the next activity and finishes
 * this one.
 */
package media.convert.task;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.editor.AppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.util.concurrent.ConcurrentLinkedQueue;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.MainActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.PreviewFrameActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SaveVideoActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

/**
 * Runs FFmpeg conversions, shows their progress and opens the result screen.
 */
public class ConversionController
{
	/**
	 * Id returned by FFmpeg.executeAsync; zero means no execution was started, and the cancel
	 * handler skips FFmpeg.cancel in that case.
	 */
	public long executionId;
	public Statistics statistics;
	/**
	 * Duration used as the divisor for progress, truncated from the float passed to execute.
	 */
	public int totalDuration;
	/**
	 * Output of the current execution, deleted by the cancel card if it exists.
	 */
	public String outputPath;
	public ProgressBar progressBar;
	public TextView percentageText;
	public Activity activity;
	public BottomSheetDialog bottomSheetDialog;
	public View dialogView;
	public CardView cancelCard;
	public FrameLayout adPlaceholder;
	public View customLayoutView;
	public InterstitialAd interstitialAd;
	public ProgressDialog adProgressDialog;
	public Dialog downloadingDialog;

	static {
		new ConcurrentLinkedQueue<>();
	}

	/**
	 * Both branches clear the old statistics before showing the sheet, so stale values never move
	 * the new bar. After a cancel (cancelFlag nonzero), the UI queue runner is also scheduled 250
	 * ms later.
	 */
	public void showProgress() {
		if (AppHelper.cancelFlag == 0){
			statistics = null;
			Config.resetStatistics();
			bottomSheetDialog.show();
		}else {
			MainActivity.mainHandler.postDelayed(MainActivity.uiQueueRunner, 250);
			statistics = null;
			Config.resetStatistics();
			bottomSheetDialog.show();
		}
	}

	public final void prepareStatistics() {
		registerStatisticsCallback();
	}

	public ConversionController(Activity activity) {
		this.activity = activity;
		new AppHelper();

		// Untitled dialog with a transparent window background that cannot be dismissed by back or
		// by an outside touch.
		downloadingDialog = new Dialog(activity, R.style.UploadDialog);
		downloadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		downloadingDialog.setCancelable(false);
		downloadingDialog.setCanceledOnTouchOutside(false);
		downloadingDialog.setContentView(R.layout.dialog_downloading);
		downloadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialogView = LayoutInflater.from(activity).inflate(R.layout.bottom_download_dialog, null);


		// The sheet cannot be closed by the user, so only the cancel card or dismissProgressDialog
		// closes it.
		bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
		bottomSheetDialog.setCancelable(false);
		bottomSheetDialog.setCanceledOnTouchOutside(false);
		bottomSheetDialog.setContentView(dialogView);

		progressBar = dialogView.findViewById(R.id.progressBar);
		TextView cancelButton = dialogView.findViewById(R.id.btnCancel);
		RelativeLayout relDownloadLayout = dialogView.findViewById(R.id.relDownload);
		percentageText = dialogView.findViewById(R.id.txtPercentage);
		cancelCard = dialogView.findViewById(R.id.cardCan);
		LinearLayout linerDownloadLayout = dialogView.findViewById(R.id.linerDownload);
		customLayoutView = dialogView.findViewById(R.id.customLayout);
		adPlaceholder = dialogView.findViewById(R.id.fl_adplaceholder);

		cancelCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bottomSheetDialog != null && bottomSheetDialog.isShowing()){
					bottomSheetDialog.dismiss();
				}

				// Setting cancelFlag to 1 makes the next showProgress take its second branch and
				// schedule the UI queue runner.
				AppHelper.cancelFlag = 1;
				// Removes the partly written output so a cancelled run leaves no truncated file.
				if (new File(outputPath).exists()){
					new File(outputPath).delete();
				}

				if (executionId != 0) {
					// Cancels this execution by id, then calls the no-argument cancel as well.
					FFmpeg.cancel(executionId);
					FFmpeg.cancel();
				}
				dismissAndFinish(activity);
			}
		});
	}

	/**
	 * Values above 100 are ignored, so the bar and label never go past 100%.
	 */
	public void updateProgress(int progress){
		if (progress<=100){
			progressBar.setProgress(progress);
			percentageText.setText(""+progress+"%");
		}
	}

	/**
	 * Copies the video to a new file in Movies when its path contains a space or dash;
	 * returns the path to use, or the given one if copying fails.
	 */
	public String exportVideo(String source) {
		String outputPath = source;
		File inputFile = new File(source);
		// The file name is the current time in milliseconds with a leading dot, so each copy gets
		// a new name in Movies.
		File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/." + System.currentTimeMillis() + ".mp4");
		try {
			// Paths with no space or dash are used as they are, with no copy.
			if (source.contains(" ") || source.contains("-")) {
				copyFile(inputFile, outputFile,activity);
				outputPath = outputFile.getAbsolutePath();
			}else {
				outputPath = inputFile.getAbsolutePath();
			}
		} catch (Exception e) {

		}
		return outputPath;
	}

	/**
	 * Stops the pending UI queue runner and finishes the given activity.
	 * */
	public void dismissAndFinish(Context c){
		MainActivity.mainHandler.removeCallbacks(MainActivity.uiQueueRunner);
		((Activity) c).finish();
	}

	/**
	 * Copies the audio to a new file in Music when its path contains a space or dash;
	 * returns the path to use, or the given one if copying fails.
	 */
	public String exportAudio(String source) {
		String outputPath = source;
		File inputFile = new File(source);
		// Unlike exportVideo, the audio copy has no leading dot, only the timestamp and the .mp3
		// extension.
		File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + System.currentTimeMillis() + ".mp3");
		try {
			if (source.contains(" ") || source.contains("-")) {
				copyFile(inputFile, outputFile,activity);
				outputPath = outputFile.getAbsolutePath();
			}else {
				outputPath = inputFile.getAbsolutePath();
			}


		} catch (Exception e) {
			outputPath = source;
		}
		return outputPath;
	}

	/**
	 * Makes any missing parent folders and the destination file, then copies the whole source over
	 * a FileChannel.
	 */
	public static void copyFile(File sourceFile, File destFile, Context context) throws IOException {
		if(!destFile.getParentFile().exists())
			destFile.getParentFile().mkdirs();

		if(!destFile.exists()) {
			destFile.createNewFile();
		}

		FileChannel source = new FileInputStream(sourceFile).getChannel();
		FileChannel destination = new FileOutputStream(destFile).getChannel();
		try {
			// Copies from position 0 through source.size(), overwriting the destination from its
			// start.
			destination.transferFrom(source, 0, source.size());
			// Image files are only logged, and every other file is passed to
			// MediaScannerConnection with the type video/mp4.
			if (sourceFile.getPath().endsWith(".jpg") || sourceFile.getPath().endsWith(".png") || sourceFile.getPath().endsWith(".jpeg")){
				Log.v("pathhh", destFile.getPath());
			}else {
				MediaScannerConnection.scanFile(context,
						new String[]{destFile.getPath()},
						new String[]{"video/mp4"},
						null);

				Log.v("pathhh", destFile.getPath());
			}

		} finally {
			// The finally block closes both channels even when the transfer or the scan throws.
			if(source != null) {
				source.close();
			}
			if(destination != null) {
				destination.close();
			}
		}
	}

	public void registerStatisticsCallback() {
		// Each call registers a new forwarder bound to this controller, so statistics reach this
		// instance's bar.
		Config.enableStatisticsCallback(new StatisticsForwarder(this));
	}

	public void relayStatistics(Statistics statistics) {
		postStatisticsToUi(statistics);
	}

	private void postStatisticsToUi(Statistics statistics) {
		// Updates are not applied here but queued through MainActivity.postToUi, so the views are
		// only touched when the queued task runs.
		MainActivity.postToUi(new StatisticsTask(this, statistics));
	}

	public Object handleStatistics(Statistics statistics) {
		updateStatistics(statistics);

		return null;
	}

	private Object updateStatistics(Statistics newStatistics) {
		statistics = newStatistics;

		// For example, a time of 1234 with totalDuration 5000 gives 123400 / 5000 = 24.68, which
		// rounds half-up to 25%. The ratio only makes sense when totalDuration is in the same unit
		// as getTime, which is milliseconds.
		int timeInMilliseconds = newStatistics.getTime();
		// Updates with no elapsed time leave the bar as it is.
		if (timeInMilliseconds > 0) {
			String completePercentage = new BigDecimal(timeInMilliseconds)
					.multiply(new BigDecimal(100)).divide(new BigDecimal(totalDuration), 0, BigDecimal.ROUND_HALF_UP)
					.toString();
			updateProgress(Integer.parseInt(completePercentage));
		}

		return null;
	}

	public void execute(String[] cmd,String outputType, float totalDuration, String outputPath) {
		// The sheet is shown and the old statistics are cleared before FFmpeg starts, so the bar
		// begins from a clean state.
		showProgress();
		prepareStatistics();
		// These two fields are read by the statistics and cancel paths, so they are set before
		// executeAsync starts the work.
		this.outputPath = outputPath;
		this.totalDuration = (int) totalDuration;
		try {
			executionId = FFmpeg.executeAsync(cmd, new ExecuteHandler(outputType,outputPath));
		} catch (Exception e) {
			// If starting the execution throws, only the sheet is closed and executionId keeps its
			// previous value.
			dismissProgressDialog();
		}
	}

	class ExecuteHandler implements ExecuteCallback {
		final String type;
		final String outputName;

		ExecuteHandler(String type, String outputName) {
			this.type = type;
			this.outputName = outputName;
		}

		/**
		 * Runs when FFmpeg finishes, prints the last command's output at INFO level, and posts the
		 * result handling to the UI queue.
		 */
		public void apply(final long executionId, final int returnCode) {
			Config.printLastCommandOutput(Log.INFO);

			MainActivity.postToUi(new ResultReporter(this, returnCode, type, outputName));
		}

		/**
		 * A success closes the sheet, then decides on an ad and opens the result screen. Any other
		 * return code only closes the sheet and leaves the user on the current activity.
		 */
		public Object onResult(int returnCode, final String type, final String outputName) {
			if (returnCode == Config.RETURN_CODE_SUCCESS) {

				dismissProgressDialog();

				// Starting from 0, adCounter cycles up to adInterval. The branch below runs only at
				// 0, and every success increments. With adInterval 3 it runs on successes 1, 4, 7
				// and so on.
				if (AppHelper.adCounter == AppHelper.adInterval){
					AppHelper.adCounter=0;
				}

				if (AppHelper.adCounter == 0){
					// A "loading" dialog covers the wait for the ad, and both load callbacks close
					// it.
					showAdLoading();

					InterstitialAd.load(activity, activity.getString(R.string.inter_id),new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
							hideAdLoading();
							ConversionController.this.interstitialAd = interstitialAd;

							Log.i("TAG", "onAdLoaded");
							// When the ad loads, the result screen is opened only after the user
							// dismisses the ad.
							interstitialAd.show(activity);

							interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
								@Override
								public void onAdDismissedFullScreenContent() {
									super.onAdDismissedFullScreenContent();
									// matches uses a regex over the whole string, so these plain
									// words match only when the type is exactly that word.
									// "Extract" goes to the frame preview with the folder path.
									// Every other type goes to SaveVideoActivity, with "Save" set
									// to mp3, GIF, split, or mp4 as the default.
									if (type.matches("Extract")){
										Intent intent = new Intent(activity, PreviewFrameActivity.class);
										intent.putExtra("pathOfFolder",outputName);
										activity.startActivity(intent);
										activity.finish();
									}else {
										Intent intent = new Intent(activity, SaveVideoActivity.class);
										intent.putExtra("OutPut",outputName);
										if(type.matches("Audio")){
											intent.putExtra("Save", "mp3");
										}else if(type.matches("GIF")){
											intent.putExtra("Save", "GIF");
										}
										else if(type.matches("SplitVideo")){
											intent.putExtra("Save", "split");
										}
										else{
											intent.putExtra("Save", "mp4");
										}
										activity.startActivity(intent);
										activity.finish();
									}

								}
							});

						}

						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							// A failed load goes straight to the same navigation as the no-ad
							// path, so a missing ad never blocks the result.
							hideAdLoading();
							if (type.matches("Extract")){
								Intent intent = new Intent(activity, PreviewFrameActivity.class);
								intent.putExtra("pathOfFolder",outputName);
								activity.startActivity(intent);
								activity.finish();
							}else {
								Intent intent = new Intent(activity, SaveVideoActivity.class);
								intent.putExtra("OutPut",outputName);
								if(type.matches("Audio")){
									intent.putExtra("Save", "mp3");
								}
								else if(type.matches("GIF")){
									intent.putExtra("Save", "GIF");
								}
								else if(type.matches("SplitVideo")){
									intent.putExtra("Save", "split");
								}
								else{
									intent.putExtra("Save", "mp4");
								}
								activity.startActivity(intent);
								activity.finish();
							}

						}
					});
				}else {
					// When no ad is due on this success, the result screen opens at once.
					if (type.matches("Extract")){
						Intent intent = new Intent(activity, PreviewFrameActivity.class);
						intent.putExtra("pathOfFolder",outputName);
						activity.startActivity(intent);
						activity.finish();
					}else {
						Intent intent = new Intent(activity, SaveVideoActivity.class);
						intent.putExtra("OutPut",outputName);
						if(type.matches("Audio")){
							intent.putExtra("Save", "mp3");
						}
						else if(type.matches("GIF")){
							intent.putExtra("Save", "GIF");
						}
						else if(type.matches("SplitVideo")){
							intent.putExtra("Save", "split");
						}
						else{
							intent.putExtra("Save", "mp4");
						}
						activity.startActivity(intent);
						activity.finish();
					}
				}



				// The counter goes up as soon as the ad load has started, not after the ad closes.
				AppHelper.adCounter++;


			}else {
				dismissProgressDialog();
			}

			return null;

		}
	}

	public void showAdLoading(){
		// A new ProgressDialog is created on each call and kept in adProgressDialog, so
		// hideAdLoading closes the latest one.
		adProgressDialog =  new ProgressDialog(activity);
		adProgressDialog.setMessage("Ads is loading....");
		adProgressDialog.setCanceledOnTouchOutside(false);

		adProgressDialog.show();

	}

	public void hideAdLoading(){
		if (adProgressDialog != null && adProgressDialog.isShowing()){
			adProgressDialog.dismiss();
		}
	}



	public void dismissProgressDialog(){
		if (bottomSheetDialog != null && bottomSheetDialog.isShowing()){
			bottomSheetDialog.dismiss();
		}
	}
}
