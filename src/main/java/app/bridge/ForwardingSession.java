/*
 * Wraps another MeasurementSession behind the ForwardingBase type. Each override passes its
 * arguments straight to the delegate and returns the delegate's result as it is. The only state is
 * the delegate reference, which is set once in the constructor.
 */
package app.bridge;

import measurement.MeasurementSession;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

// Forwards every call unchanged to the wrapped MeasurementSession.
public final class ForwardingSession extends ForwardingBase {
   /**
    * No method checks this for null, so a null delegate fails with a NullPointerException on the
    * first forwarded call.
    */
   public final MeasurementSession delegate;

   public ForwardingSession(MeasurementSession delegate) {
      this.delegate = delegate;
   }

   @Override public void setUserId(String id) {
      delegate.setUserId(id);
   }

   @Override public void setCurrentScreen(String name) {
      delegate.setCurrentScreen(name);
   }

   /**
    * The raw Map is returned directly, without being inspected or wrapped here.
    */
   @Override public Map getUserProperties(String packageName, String name, boolean includeInternal) {
      return delegate.getUserProperties(packageName, name, includeInternal);
   }

   @Override public void setDefaultEventParameters(Bundle bundle) {
      delegate.setDefaultEventParameters(bundle);
   }

   @Override public void logEvent(String origin, String name, Bundle bundle) {
      delegate.logEvent(origin, name, bundle);
   }

   /**
    * Kept separate from logEvent so the delegate still sees which entry point the caller used.
    */
   @Override public void logEventInternal(String origin, String name, Bundle bundle) {
      delegate.logEventInternal(origin, name, bundle);
   }

   /**
    * The raw List is returned directly, without being inspected or wrapped here.
    */
   @Override public List getConditionalUserProperties(String packageName, String name) {
      return delegate.getConditionalUserProperties(packageName, name);
   }

   @Override public int getMaxUserProperties(String packageName) {
      return delegate.getMaxUserProperties(packageName);
   }

   @Override public long generateEventId() {
      return delegate.generateEventId();
   }

   @Override public String getAppInstanceId() {
      return delegate.getAppInstanceId();
   }

   @Override public String getGmpAppId() {
      return delegate.getGmpAppId();
   }

   @Override public String getCurrentScreenName() {
      return delegate.getCurrentScreenName();
   }

   @Override public String getCurrentScreenClass() {
      return delegate.getCurrentScreenClass();
   }
}
