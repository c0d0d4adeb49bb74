package app.filepicker;

import services.AppService;

/** State of the file source chooser: the service that FileSourceStateInjector hands it. */
public final class FileSourceState {
    public AppService service;
}
