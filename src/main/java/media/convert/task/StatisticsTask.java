package media.convert.task;

import com.arthenica.mobileffmpeg.Statistics;

import java.util.concurrent.Callable;

/**
 * Hands a statistics update to the controller on the UI queue.
 */
public final class StatisticsTask implements Callable {
   public final ConversionController converter;
   public final Statistics statistics;

   public StatisticsTask(ConversionController converter, Statistics statistics) {
      this.converter = converter;
      this.statistics = statistics;
   }

   @Override
   public final Object call() {
      // Runs on the UI queue because handleStatistics updates the progress bar and percentage
      // text.
      return converter.handleStatistics(statistics);
   }
}
