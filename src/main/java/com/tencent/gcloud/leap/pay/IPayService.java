package com.tencent.gcloud.leap.pay;

/**
 * 
 * 支付服务
 *
 */
public interface IPayService {

	/**
	 * 设置观察者，多个只取第一个
	 * @param observer
	 */
	void SetObserver(IPayServiceObserver observer);
	
	/**
	 * 初始化
	 * @return
	 */
	boolean Initialize(RegisterInfo registerInfo);
	
	/**
	 * 充值
	 * @param payOrderInfo
	 */
	public void Pay(PayOrderInfo payOrderInfo);
	
	/**
	 * 反初始化
	 */
	void Uninitialize();
}
