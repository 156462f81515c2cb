/*
 * Singleton that forwards pay calls to native code as encoded byte arrays and routes the native
 * pay result back to one observer. Initialize and Pay encode a RegisterInfo or PayOrderInfo and
 * pass the bytes with their length. OnPayProc decodes a PayResponseInfo and gives it to the
 * observer. When the observer reports delivery of a successful payment, it tells native code the
 * order was delivered.
 */
package com.tencent.gcloud.leap.pay;

import android.util.Log;

import com.tencent.gcloud.leap.common.LeapErrorCode;

import java.util.ArrayList;
import java.util.List;

public class PayService implements IPayService {

	private final String tag="PayService";
	
	public static PayService Instance = new PayService();
	
	private PayService()
	{
		
	}
	//-----------------------------------------------------------
	//接口列表
	//-----------------------------------------------------------
	public void SetObserver(IPayServiceObserver observer)
	{
		// Clearing before adding keeps at most one observer, so each call replaces the previous
		// one.
		synchronized (_observers) {
			_observers.clear();
			_observers.add(observer);
		}
	}
	
	public boolean Initialize(RegisterInfo registerInfo)
	{
		boolean ret = false;
		if (registerInfo != null)
		{
			byte[] data = registerInfo.Encode();
			if (data != null) {
				// False is returned without a native call when registerInfo is null or encodes to
				// null.
				ret = nativePayInitialize(data, data.length);
			}
		}
		return ret;
	}
	
	public void Pay(PayOrderInfo payOrderInfo)
	{
		if(payOrderInfo != null)
		{
			byte[] data = payOrderInfo.Encode();
			if (data != null) {
				nativePayPay(data, data.length);
			}
		}
	}
	
	public void Uninitialize()
	{
		nativePayUninitialize();
	}
	//-----------------------------------------------------------
	//内容定义
	//-----------------------------------------------------------
	private List<IPayServiceObserver> _observers = new ArrayList<IPayServiceObserver>();
	
	//-----------------------------------------------------------
	//native声明: 需严格对应C++接口(jni)
	//-----------------------------------------------------------
	private native boolean nativePayInitialize(byte[] data, int length);
	private native void nativePayPay(byte[] data, int length);
	private native void nativePayUninitialize();
	private native void nativePaySetDelivered();
	
	//-----------------------------------------------------------
	//回调函数声明:需严格对应C++接口(jni)
	//-----------------------------------------------------------
	void OnPayProc(byte[] data)
	{
		// With no observer registered, the result is dropped without logging.
		if (_observers == null || _observers.size() == 0)
			return;
		
		Log.i(tag, "OnPayProc");
		IPayServiceObserver observer = _observers.get(0);
		if(data != null)
		{
			PayResponseInfo payResponseInfo = new PayResponseInfo();
			if (payResponseInfo.Decode(data))
			{
				boolean isDelivered = observer.OnPayProc(payResponseInfo);
				// Delivery is confirmed to native code only when all three conditions hold: a
				// Result exists, its code is Success, and the observer returned true.
				if (payResponseInfo.Result != null && LeapErrorCode.Success == payResponseInfo.Result.ErrorCode && isDelivered)
				{
					//设置已经发货
					nativePaySetDelivered();
				}
			}
			else
			{
				Log.e(tag, "OnPayProc Decode Error");
			}
		}
		else
		{
			Log.e(tag, "OnPayProc data is null");
		}
	}
}
