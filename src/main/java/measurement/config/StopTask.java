/*
 * Abstract provider base whose refresh looks up the service's worker, runs checkComponent on it,
 * then asks the worker to check its state.
 */
package measurement.config;

import app.calendar.CalendarProvider;

public abstract class StopTask extends CalendarProvider {
   public StopTask(AppMeasurementImpl svc) {
      super(svc);
   }

   @Override
   public final void refresh() {
      MeasurementWorker worker = ((AppMeasurementImpl)this.context).worker;
      AppMeasurementImpl.checkComponent(worker);
      worker.checkState();
   }
}
