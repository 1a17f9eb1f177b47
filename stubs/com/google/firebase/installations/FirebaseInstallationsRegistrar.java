// Stand-in for Firebase Installations' component registrar: a(container) builds the installations
// service, which here is a plain object that holds no installation id and makes no network call.
package com.google.firebase.installations;

import unnamed.DependencyContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(DependencyContainer container) {
        return new FirebaseInstallationsRegistrar();
    }
}
