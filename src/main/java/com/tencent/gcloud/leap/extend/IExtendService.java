/*
 * Contract for checking platform installation by channel type and for filling a LeapAccountInfo
 * from a stored record, reported through a LeapResult.
 */
package com.tencent.gcloud.leap.extend;

import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapAccountInfo;
import com.tencent.gcloud.leap.common.LeapResult;

public interface IExtendService {
	boolean IsPlatformInstall(ChannelType channelType);

	LeapResult GetRecord(LeapAccountInfo accountInfo);
}
