// Stand-in for the consent SDK's ConsentFormListener: a = form closed with a status, b = form error, c = form loaded.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void a(ConsentStatus status) {
    }

    public void b() {
    }

    public void c() {
    }
}
