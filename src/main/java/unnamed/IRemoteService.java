/*
 * Declares a remote interface extending IInterface whose five calls all take a request code, a
 * command and a data string and may throw RemoteException; two return an int, one submits a Bundle
 * and two fetch a Bundle by item.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote service interface exchanging result codes and bundles.
 */
public interface IRemoteService extends IInterface {
    int getResultCode(int request_code, String command, String data) throws RemoteException;

    Bundle submitBundle(int request_code, String command, String data, Bundle bundle) throws RemoteException;

    int postResult(int request_code, String command, String data) throws RemoteException;

    Bundle fetchBundle(int request_code, String command, String data, String item) throws RemoteException;

    Bundle fetchBundleWithExtra(int request_code, String command, String data, String item, String code) throws RemoteException;
}
