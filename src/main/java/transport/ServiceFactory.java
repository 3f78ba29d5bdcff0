/*
 * Provides objects for an injection graph. Each instance holds a context provider and two value
 * providers chosen by kind, and builds a new object from their results on every get.
 */
package transport;

import android.content.Context;

import appcontext.ContextModule;
import client.ClientCallback;
import config.ConfigModule;
import config.SettingsConfig;
import convert.ApiConverter;
import inject.Provider;
import storage.ConfiguredBackend;
import storage.TransportContextProvider;

// kind 0 builds a BackendConfig, any other kind builds a ConfiguredBackend.
public final class ServiceFactory implements Provider {
    public final int kind;
    public final Provider contextProvider;
    public final Provider valueProvider;
    public final Provider extraValueProvider;

    public ServiceFactory(ContextModule contextModule, int kind) {
        this.kind = kind;
        // Kind 1 wires the name and number providers from TransportContextProvider; every other
        // kind, 0 included, wires the two config providers from ConfigModule.
        switch (kind) {
            case 1: {
                ClientCallback nameProvider = TransportContextProvider.nameProvider;
                ApiConverter numberProvider = TransportContextProvider.numberProvider;
                this.contextProvider = contextModule;
                this.valueProvider = nameProvider;
                this.extraValueProvider = numberProvider;
                return;
            }
            default: {
                ClientCallback configProvider = ConfigModule.primaryConfigProvider;
                ApiConverter otherConfigProvider = ConfigModule.secondaryConfigProvider;
                this.contextProvider = contextModule;
                this.valueProvider = configProvider;
                this.extraValueProvider = otherConfigProvider;
                return;
            }
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Providers are asked in the order context, value, extra on each call, and nothing
                // is cached here.
                Context context = (Context) this.contextProvider.get();
                SettingsConfig config = (SettingsConfig) this.valueProvider.get();
                SettingsConfig otherConfig = (SettingsConfig) this.extraValueProvider.get();
                return new BackendConfig(context, config, otherConfig);
            }
            default: {
                Context context = (Context) this.contextProvider.get();
                String name = (String) this.valueProvider.get();
                // The cast and unboxing throw if the number provider returns a non-Integer or
                // null. A result such as 5 becomes the first constructor argument, ahead of the
                // context and the name.
                int number = ((Integer) this.extraValueProvider.get()).intValue();
                return new ConfiguredBackend(number, context, name);
            }
        }
    }
}
