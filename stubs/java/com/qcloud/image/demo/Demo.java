// Stand-in for the Tencent Cloud image SDK's demo class (not served with this API by any registry): only its name
// is used, as a log tag.
package com.qcloud.image.demo;

public class Demo {
}
