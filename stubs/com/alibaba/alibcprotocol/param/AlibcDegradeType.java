// Stand-in for the Alibaba Baichuan trade SDK (service not available here): where a trade page falls back to.
package com.alibaba.alibcprotocol.param;

public enum AlibcDegradeType {
    H5
}
