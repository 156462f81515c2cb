/*
 * Maps result error codes to the ints carried in LeapResult buffers. The codes form groups with
 * gaps between them. valueOf knows only the listed values and returns null for the rest, e.g. 16
 * to 19, 28 to 39, 45 to 49 and 53 to 9999.
 */
package com.tencent.gcloud.leap.common;

//错误码
public enum LeapErrorCode {
	Success(0), // 操作成功
	InnerError(1), // 系统内部错误
	NetworkException(2), // 网路异常
	Timeout(3), // 请求超时
	InvalidArgument(4), // 参数不合法
	UnderProcessing(5), // 操作处理中
	Unknown(6), // 未知错误
	Empty(7), // 空错误码
	UserCancel(8), // 用户取消
	Uninitialized(9), // 未初始化
	NotSupported(10), // 功能不支持
	NotInstalled(11), // 应用未安装
	RpcError(12), // 服务器后台错误
	NoPermission(13), // 无权限
	InvalidGameId(14), // gameid参数不合法
	NeedRealNameAuth(15), // 需要实名认证
	/**
	 * Numbering resumes at 20 after 15; 16 to 19 have no constant.
	 */
	NeedSignIn(20), // 需要登录
	SignInFailed(21), // 登录失败
	AuthFailed(22), // 票据认证失败
	AuthExpired(23),//票据认证过期
	PeerCloseConnection(24), // 对端关闭连接
	PeerStopSession(25), // 对端停止会话
	StayInQueue(26), // 排队中
	SvrIsFull(27),
	/**
	 * Numbering jumps from 27 to 40 here.
	 */
	OverlappingAccess(40), // 同一个玩家同一时间访问同一个KEY
	FailedToAllocate(41), // 分区分配失败
	FlushInvalidData(42), // 刷新无效数据，比如类型发生变化
	FlushOverflowKeyLimit(43), // 刷新KEY超个数限制
	LoadNoData(44), // 加载不到数据
	/**
	 * Numbering jumps from 44 to 50 here.
	 */
	PayError(50), // 支付错误
	SetDeliveredNonexistent(51), // 设置发货的订单不存在
	SetDeliveredParamsInvalid(52), // 设置发货中的参数sign验证不通过
	OtherError(10000);

	private int _value = 0;

	private LeapErrorCode(int value) {
		_value = value;
	}

	public int Value() {
		return _value;
	}

	/**
	 * Lookup is a switch with one case per constant, not a scan of values(). A new constant
	 * therefore needs a matching case here, or its code decodes as null.
	 */
	public static LeapErrorCode valueOf(int value) {
		switch (value) {
		case 0:
			return Success;
		case 1:
			return InnerError;
		case 2:
			return NetworkException;
		case 3:
			return Timeout;
		case 4:
			return InvalidArgument;
		case 5:
			return UnderProcessing;
		case 6:
			return Unknown;
			
		case 7:
			return  Empty;
		case 8:
			return UserCancel;
		case 9:
			return Uninitialized;
		case 10:
			return NotSupported;
		case 11:
			return NotInstalled;
		case 12:
			return RpcError;
		case 13:
			return NoPermission;
		case 14:
			return InvalidGameId;
		case 15:
			return NeedRealNameAuth;
		case 20:
			return NeedSignIn;
		case 21:
			return SignInFailed;
		case 22:
			return AuthFailed;
		case 23:
			return AuthExpired;
		case 24:
			return PeerCloseConnection;
		case 25:
			return PeerStopSession;
		case 26:
			return StayInQueue;
		case 27:
			return SvrIsFull;
		case 40:
			return OverlappingAccess;
		case 41:
			return FailedToAllocate;
		case 42:
			return FlushInvalidData;
		case 43:
			return FlushOverflowKeyLimit;
		case 44:
			return LoadNoData;
		case 50:
			return PayError;
		case 51:
			return SetDeliveredNonexistent;
		case 52:
			return SetDeliveredParamsInvalid;
		case 10000:
			return OtherError;
		default:
			// A null from here is stored in LeapResult.ErrorCode, whose IsSuccess then reports
			// false.
			return null;
		}
	}
}
