/*
 * Creates a FileSourceState through its no-argument constructor for dependency injection.
 */
package app.filepicker;

import dagger.internal.Factory;

public abstract class FileSourceStateFactory implements Factory {

    public static FileSourceState newInstance() {
        return new FileSourceState();
    }

}
