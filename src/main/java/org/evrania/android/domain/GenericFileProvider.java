/*
 * Declares a FileProvider subclass that adds no behavior of its own.
 */
package org.evrania.android.domain;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider { }
