package tormetix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Zero-argument reference to onCancelClick, handed to TormeTixScreen. The receiver must be
 * a TormeTixViewModel.
 */
final class CancelClickRefA extends FunctionReferenceImpl implements Function0 {

  CancelClickRefA(Object receiver) {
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
