package com.classic.okhttp.settings;

import com.classic.okhttp.settings.log.Logger;

/**
 * Description : 选择Log输出方式提供者
 */

public interface LoggerProvider {

    /**
     * get logger
     *
     * @return the logger to use
     */
    Logger getLogger();
}
