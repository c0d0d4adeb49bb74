/*
 * Assigns the AppService field on an already constructed FileSourceState during member injection.
 */
package app.filepicker;

import dagger.MembersInjector;

import services.AppService;

public abstract class FileSourceStateInjector implements MembersInjector {

    public static void injectService(FileSourceState state, AppService service) {
        state.service = service;
    }

}
