/* Stand-in for multipicker's chosen image (see Picker.java). */
package com.kbeanie.multipicker.api.entity;

public class ChosenImage extends ChosenFile {
}
