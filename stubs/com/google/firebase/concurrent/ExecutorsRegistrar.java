// Stand-in for Firebase's shared executors (com.google.firebase.concurrent.ExecutorsRegistrar):
// a background, b light and c blocking work, each a scheduled pool made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import unnamed.LazyProvider;

public final class ExecutorsRegistrar {
    public static final LazyProvider a = new LazyProvider(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final LazyProvider b = new LazyProvider(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    public static final LazyProvider c = new LazyProvider(() -> Executors.newScheduledThreadPool(4));
}
