package com.classic.okhttp.callback;

import java.lang.reflect.Field;

/**
 * Error Codes
 */

public class ErrorCodes {

    //region 系统级别错误 9000-9999

    /**
     * 时间戳过期（15分钟）
     */
    @Description(description = "时间戳过期（15分钟）")
    public static final int TIMESTAMP_EXPIRED = 9998;

    /**
     * 系统异常或故障
     */
    @Description(description = "系统异常或故障")
    public static final int SYSTEM_ERROR = 9999;

    /**
     * 密码错误已达上限3次，请一个小时后再试
     */
    @Description(description = "密码错误已达上限3次，请一个小时后再试")
    public static final int PASSWORD_ATTEMPTS_EXCEEDED = 9996;

    /**
     * 密码错误已达上限3次，请一个小时后再试
     */
    @Description(description = "密码错误已达上限3次，请一个小时后再试")
    public static final int PASSWORD_ATTEMPTS_EXCEEDED_RETRY = 9997;
    //endregion

    //region 公共错误 1000-1999

    /**
     * 成功
     */
    @Description(description = "成功")
    public static final int SUCCESS = 1000;

    /**
     * 必填参数存在空值
     */
    @Description(description = "必填参数存在空值")
    public static final int PARAM_MISSING = 1001;

    /**
     * 参数长度、格式不合法
     */
    @Description(description = "参数长度、格式不合法")
    public static final int PARAM_INVALID = 1002;

    /**
     * 非法请求（校验不合法）
     */
    @Description(description = "非法请求（校验不合法）")
    public static final int ILLEGAL_REQUEST = 1003;

    /**
     * 根据用户帐号获取企业信息失败
     */
    @Description(description = "根据用户帐号获取企业信息失败")
    public static final int COMPANY_INFO_FAILED = 1004;

    /**
     * 非法的文件类型
     */
    @Description(description = "非法的文件类型")
    public static final int ILLEGAL_FILE_TYPE = 1006;

    /**
     * 文件大小超过最大限定值
     */
    @Description(description = "文件大小超过最大限定值")
    public static final int FILE_TOO_LARGE = 1007;

    /**
     * 短信递交失败
     */
    @Description(description = "短信递交失败")
    public static final int SMS_SEND_FAILED = 1008;

    /**
     * 短信请求过于频繁
     */
    @Description(description = "短信请求过于频繁")
    public static final int SMS_TOO_FREQUENT = 1009;

    //endregion

    //region 用户相关错误
    /**
     * 用户不存在
     */
    @Description(description = "用户不存在")
    public static final int USER_NOT_FOUND = 1100;

    /**
     * 用户状态不正确
     */
    @Description(description = "用户状态不正确")
    public static final int USER_STATUS_INVALID = 1101;

    /**
     * 帐号或密码错误
     */
    @Description(description = "帐号或密码错误")
    public static final int WRONG_CREDENTIALS = 1102;

    /**
     * 用户修改信息失败
     */
    @Description(description = "用户修改信息失败")
    public static final int USER_UPDATE_FAILED = 1103;

    /**
     * 用户头像上传读取客户端文件失败
     */
    @Description(description = "用户头像上传读取客户端文件失败")
    public static final int AVATAR_READ_FAILED = 1104;

    /**
     * 用户头像上传到文件服务器失败
     */
    @Description(description = "用户头像上传到文件服务器失败")
    public static final int AVATAR_UPLOAD_FAILED = 1105;
    /**
     * 帐号已存在
     *
     */
    @Description(description = "帐号已存在")
    public static final int ACCOUNT_EXISTS = 1106;
    /**
     * 请输入正确的书券信息
     *
     */
    @Description(description = "请输入正确的书券信息")
    public static final int BOOK_INFO_REQUIRED = 2100;
    //endregion

    //region 第三方及跨平台相关

    /**
     * 图集不存在或已下架
     */
    @Description(description = "图集不存在或已下架")
    public static final int ALBUM_NOT_FOUND = 3003;

    /**
     * 主平台或者有声平台接口交互http状态码返回非200成功码
     */
    @Description(description = "主平台或者有声平台接口交互http状态码返回非200成功码")
    public static final int UPSTREAM_HTTP_ERROR = 4001;

    /**
     * 主平台或者有声平台接口交互返回错误返回码
     */
    @Description(description = "主平台或者有声平台接口交互返回错误返回码")
    public static final int UPSTREAM_ERROR_CODE = 4002;

    //endregion

    //region 阅读权限

    /**
     * 虽然您热爱阅读，但是阅读数量已到上限了
     */
    @Description(description = "虽然您热爱阅读，但是阅读数量已到上限了")
    public static final int READ_LIMIT_REACHED = 6201;

    //endregion

    //region 账号异常

    /**
     * 账号被锁定
     */
    @Description(description = "账号被锁定")
    public static final int ACCOUNT_LOCKED = 9103;

    /**
     * 帐号未登录
     */
    @Description(description = "帐号未登录")
    public static final int NOT_LOGGED_IN = 9992;

    /**
     * 找回密码非法请求，未按流程请求接口
     */
    @Description(description = "找回密码非法请求，未按流程请求接口")
    public static final int ILLEGAL_RESET_REQUEST = 9993;

    /**
     * 验证码已失效，请重新获取
     */
    @Description(description = "验证码已失效，请重新获取")
    public static final int CAPTCHA_EXPIRED = 9994;

    /**
     * 验证码错误
     */
    @Description(description = "验证码错误")
    public static final int CAPTCHA_WRONG = 9995;

    //endregion

    /**
     * Looks up the description annotated on the field whose value is the code.
     *
     * @param code error code
     * @return the description, or null if none is found
     */
    public static String getDescription(int code) {
        // Finds a description by reflection on the int field holding the code. For
        // example, code 1002 finds the field PARAM_INVALID.
        String description = null;
        try {
            // getFields only sees public fields. A code that no field holds yields null.
            for (Field codeField : ErrorCodes.class.getFields()) {
                if (codeField.getType() != int.class || codeField.getInt(null) != code) {
                    continue;
                }
                Description annotation = codeField.getAnnotation(Description.class);

                // A field without the annotation gives null. This lookup works only because
                // Description is kept at runtime.
                description = annotation == null ? null : annotation.description();
                break;
            }

        } catch (Exception e) {
            // can't get description message
            description = null;
        }

        // An annotation left at its default returns "" rather than null, so callers can get either
        // value for a code with no text.
        return description;
    }

}
