/*
 * Defines the two file sources, camera and gallery, and caches their entries list for getEntries.
 */
package app.filepicker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum FileSource {
  CAMERA,
  GALLERY;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
