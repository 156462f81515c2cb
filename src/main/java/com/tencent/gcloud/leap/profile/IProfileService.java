package com.tencent.gcloud.leap.profile;

public interface IProfileService
{
	/**
	 * Every added observer is told of both flush and load results.
	 */
	void AddObserver(IProfileServiceObserver observer);
	void RemoveObserver(IProfileServiceObserver observer);
	
	/**
	 * 存储单机数据到服务器
	 * 
	 * @param data 存储数据
	 * @param length 存储数据长度
	 */
	long FlushRemoteData(byte[] data, int length);
	
	/**
	 * 从服务器拉取游戏单机数据
	 * OnLoadRemoteDataProc回调返回拉取数据
	 */
	long LoadRemoteData();
}
