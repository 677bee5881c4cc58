package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's configuration as the rest of the package reads it. Declared here with its state before
 * any configuration arrives (an empty configuration, not enabled, not ready); loading and applying
 * a configuration, and the controller, are the core controller's part.
 */
public final class ConfigManager {
    private static ConfigManager instance;
    private final List<Completable> completables = new ArrayList<>();
    private JSONObject configJson = new JSONObject();
    private OfferSettings offerSettings = new OfferSettings(new SettingsSource(new JSONObject(), 0,
            new ArrayList<String>(), new ArrayList<String>(), 0));
    private SessionTiming sessionTiming = new SessionTiming(0L, 0L, 0L);
    private long delay;
    private double sampleRate;
    private boolean enabled;
    private boolean ready;

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    // Kept until the configuration is there; run at once when it already is.
    public final void addCompletable(Completable completable) {
        synchronized (this) {
            if (!this.ready) {
                this.completables.add(completable);
                return;
            }
        }
        completable.onComplete();
    }

    public final synchronized JSONObject getConfigJson() {
        return this.configJson;
    }

    public final synchronized long getDelay() {
        return this.delay;
    }

    public final synchronized OfferSettings getOfferSettings() {
        return this.offerSettings;
    }

    public final synchronized double getSampleRate() {
        return this.sampleRate;
    }

    public final synchronized SessionTiming getSessionTiming() {
        return this.sessionTiming;
    }

    public final synchronized boolean isEnabled() {
        return this.enabled;
    }

    public final synchronized boolean isReady() {
        return this.ready;
    }

    /**
     * Takes a configuration: from now on the SDK reads it here, and the work that waited for it
     * runs.
     */
    public final void setConfiguration(JSONObject configJson, OfferSettings offerSettings, SessionTiming sessionTiming,
            long delay, double sampleRate, boolean enabled) {
        List<Completable> waiting;
        synchronized (this) {
            this.configJson = configJson;
            this.offerSettings = offerSettings;
            this.sessionTiming = sessionTiming;
            this.delay = delay;
            this.sampleRate = sampleRate;
            this.enabled = enabled;
            this.ready = true;
            waiting = new ArrayList<>(this.completables);
            this.completables.clear();
        }
        for (Completable completable : waiting) {
            completable.onComplete();
        }
    }

    /** The address the configuration gives for the endpoint of that name; else the name itself. */
    public final String resolve(Object endpoint) {
        String name = String.valueOf(endpoint);
        return getConfigJson().optString(name, name);
    }

    /**
     * Runs a piece of the SDK's work ({@link Pausable}) only while the session allows it: held
     * until the configuration is there and while it disables the SDK, let go on after, unless the
     * controller was stopped. It looks again at each {@link #update()} and once the configuration
     * arrives.
     */
    public static final class Controller implements Completable {
        private final Pausable pausable;
        private boolean stopped;

        public Controller(Pausable pausable) {
            this.pausable = pausable;
            update();
            ConfigManager.getInstance().addCompletable(this);
        }

        public final Session getSession() {
            return new Session(ConfigManager.getInstance());
        }

        public final synchronized boolean isStopped() {
            return this.stopped;
        }

        /** Holds the work for good. */
        public final void stop() {
            synchronized (this) {
                this.stopped = true;
            }
            this.pausable.pause();
        }

        /** Holds or lets go the work, on the main thread, as the session allows now. */
        public final void update() {
            HandlerDispatcher.runOnMain(new ControllerTask(this));
        }

        @Override
        public final void onComplete() {
            update();
        }

        final Pausable getPausable() {
            return this.pausable;
        }
    }

    /** The SDK's session as the configuration sees it. */
    public static final class Session {
        private final ConfigManager manager;

        Session(ConfigManager manager) {
            this.manager = manager;
        }

        public final State getState() {
            synchronized (this.manager) {
                return new State(this.manager.ready && this.manager.enabled);
            }
        }
    }

    /** Where the session stands. */
    public static final class State {
        private final boolean finished;

        State(boolean finished) {
            this.finished = finished;
        }

        /** Whether the configuration has finished arriving and lets the SDK run. */
        public final boolean Finish() {
            return this.finished;
        }
    }
}
