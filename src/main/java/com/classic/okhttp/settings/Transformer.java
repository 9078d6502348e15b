package com.classic.okhttp.settings;

/**
 * 修饰器接口
 */

public interface Transformer {

    /**
     * 解析方法
     * <p>
     * 可用于统一处理项目中接口返回的数据格式，比如接口通用的返回格式如下：
     * <p>
     * {@code
     * {
     * "code" : 200,
     * "msg" : "message",
     * "data" : "yourdata"
     * }
     * }
     * <p>
     * 在 transform 方法中可加入相关解析逻辑，通过解析数据后直接将 data 部分的 json
     * 返回出去，具体的业务代码中只需要处理获得数据后的相关逻辑而不需要每次去处理解析
     * 数据的逻辑
     *
     * @param json json结果
     *
     * @return 处理后的结果
     */
    String transform(String json);
}
