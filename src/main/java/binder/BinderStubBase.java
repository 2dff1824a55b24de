package binder;

import android.os.Parcel;

public class BinderStubBase extends android.os.Binder implements android.os.IInterface {
  protected BinderStubBase(String DESCRIPTOR) {
    attachInterface(this, DESCRIPTOR);
  }

  /**
   * Subclasses override this; the base version throws a NullPointerException.
   */
  protected boolean onTransactInternal(int transactionCode, Parcel parcel, Parcel parcel2, int flags) {
    throw null;
  }

  public final android.os.IBinder asBinder() {
    return this;
  }

  public final boolean onTransact(int transactionCode, Parcel parcel, Parcel parcel2, int flags) throws android.os.RemoteException {
    // Codes above LAST_CALL_TRANSACTION (16777215) are system transactions. A code the base Binder
    // does not handle falls through without an interface check.
    if (transactionCode > 16777215) {
      boolean handled = super.onTransact(transactionCode, parcel, parcel2, flags);
      if (handled) return true;
    } else {
      // User codes must carry this interface's token, or enforceInterface throws
      // SecurityException.
      parcel.enforceInterface(this.getInterfaceDescriptor());
    }

    return onTransactInternal(transactionCode, parcel, parcel2, flags);
  }
}
