// Stand-in for the second pay SDK's order callback.
package com.Zcdzp3yV.NOWJ7E9f.layout;

public interface OY6Jw02IM {
	void onSuccess();

	void onFailed();

	void onCanceled();

	void onConfirm();
}
