/*
 * Each statistics update from FFmpeg is passed to the controller's relayStatistics, which queues
 * it for the UI as a StatisticsTask instead of touching any views here.
 */
package media.convert.task;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * Forwards FFmpeg statistics callbacks to the controller.
 */
public final class StatisticsForwarder implements StatisticsCallback {
   public final ConversionController converter;

   public StatisticsForwarder(ConversionController converter) {
      this.converter = converter;
   }

   @Override
   public final void apply(Statistics statistics) {
      converter.relayStatistics(statistics);
   }
}
