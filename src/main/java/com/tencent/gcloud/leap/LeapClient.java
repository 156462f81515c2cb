package com.tencent.gcloud.leap;

import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.extend.IExtendService;
import com.tencent.gcloud.leap.pay.IPayService;
import com.tencent.gcloud.leap.profile.IProfileService;
import com.tencent.gcloud.leap.sns.ISnsService;

//SDK客户端，主要管理和维护基本的登录流程
public  abstract class LeapClient {
	/**获取实例；
	 * */
	public static LeapClient Instance = LeapClientImpl.Instance;

	/**添加观察者，用于接收回调
	 * @param observer 观察者实例
	 * */
	public abstract void AddObserver(ILeapClientObserver observer);

	/**移除观察者
	 * @param observer 观察者实例
	 * */
	public abstract void RemoveObserver(ILeapClientObserver observer);

	/**初始化
	 * @param initInfo 初始化选项
	 * */
	public abstract boolean Initialize(LeapInitInfo initInfo);

	/**登录
	 * @param channel 渠道
	 * */
	public abstract void SignIn(ChannelType channel);

	/**注销
	 * */
	public abstract void SignOut();

	/**心跳
	 * */
	public abstract void Update();

	/**退出
	 * */
	public abstract void Quit();

	
	/**获取信息服务
     * @return 信息接口
     * */
	public abstract IProfileService GetProfileService();
	
	/**获取支付服务
     * @return 支付接口
     * */
	public abstract IPayService GetPayService();
	
	/**获取扩展服务
     * @return 扩展接口
     * */
	public abstract IExtendService GetExtendService();
	
	/**获取社交服务
     * @return 社交接口
     * */
	public abstract ISnsService GetSnsService();
}
