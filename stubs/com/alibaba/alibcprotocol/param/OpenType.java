// Stand-in for the Alibaba Baichuan trade SDK (service not available here): how a trade page is to be opened.
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Auto, Native
}
