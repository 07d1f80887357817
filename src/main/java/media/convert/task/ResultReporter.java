package media.convert.task;

import java.util.concurrent.Callable;

/**
 * Delivers the result of an FFmpeg execution to its handler on the UI queue.
 */
public final class ResultReporter implements Callable {
   public final ConversionController.ExecuteHandler handler;
   public final int returnCode;
   public final String type;
   public final String outputPath;

   public ResultReporter(ConversionController.ExecuteHandler handler, int returnCode, String type, String outputPath) {
      this.handler = handler;
      this.returnCode = returnCode;
      this.type = type;
      this.outputPath = outputPath;
   }

   @Override
   public final Object call() {
      // Runs on the UI queue, so the handler can start activities and close dialogs. onResult
      // always returns null.
      return handler.onResult(returnCode, type, outputPath);
   }
}
