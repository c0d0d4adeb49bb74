/*
 * Wraps a TormeTixViewModel receiver as a zero-argument function that calls its onCancelClick. A
 * receiver of any other type fails the cast on invoke.
 */
package tormetix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class CancelClickRefC extends FunctionReferenceImpl implements Function0 {

  CancelClickRefC(Object receiver) {
    super(0, receiver, TormeTixViewModel.class, "onCancelClick", "onCancelClick()V", 0);
  }

  @Override
  public Object invoke() {
    invokeCancel();
    return Unit.INSTANCE;
  }

  public final void invokeCancel() {
    ((TormeTixViewModel) receiver).onCancelClick();
  }

}
