/*
 * Converts a SetupRemote holding nullable lists of integer codes into a SetupDisplay holding typed
 * lists. The access rules and the products go through the same loop independently. Each element is
 * turned by a companion lookup (AccessType.fromValue or Products.fromInt), with order and
 * duplicates kept.
 */
package mapping;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.Products;
import org.evrania.android.data.model.SetupRemote;

import app.setup.AccessType;
import app.setup.SetupDisplay;

public abstract class SetupRemoteMapper {
    // Maps the raw integer ids of the remote setup to their typed values; a missing list becomes empty.
    public static final SetupDisplay toSetupDisplay(SetupRemote setupRemote) {
        List<AccessType> convertedAccess;
        List<Products> convertedProducts;
        // A null receiver throws NullPointerException before any list is read.
        Intrinsics.checkNotNullParameter(setupRemote, "<this>");
        List<Integer> accessRules = setupRemote.getAccessRules();
        if (accessRules != null) {
            Iterable<Integer> accessRuleValues = accessRules;
            // Pre-sizes to the list's size when it is a Collection, and to 10 otherwise, so the
            // list does not grow while filling.
            Collection<AccessType> accessDestination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accessRuleValues, 10));
            Iterator<Integer> accessIterator = accessRuleValues.iterator();
            while (accessIterator.hasNext()) {
                // Unboxing throws NullPointerException if the list holds a null element.
                int accessValue = ((Number) accessIterator.next()).intValue();
                accessDestination.add(AccessType.Companion.fromValue(accessValue));
            }
            convertedAccess = (List<AccessType>) accessDestination;
        } else {
            // A null list maps to an empty list rather than null, so SetupDisplay receives two
            // non-null lists in every case.
            convertedAccess = CollectionsKt.emptyList();
        }
        List<Integer> products = setupRemote.getProducts();
        if (products != null) {
            Iterable<Integer> productValues = products;
            // Same conversion as for the access rules: a list of three ints yields three Products
            // in the same order.
            Collection<Products> productDestination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productValues, 10));
            Iterator<Integer> productIterator = productValues.iterator();
            while (productIterator.hasNext()) {
                int productValue = ((Number) productIterator.next()).intValue();
                productDestination.add(Products.Companion.fromInt(productValue));
            }
            convertedProducts = (List<Products>) productDestination;
        } else {
            convertedProducts = CollectionsKt.emptyList();
        }
        return new SetupDisplay(convertedAccess, convertedProducts);
    }
}
