package com.brisatix.domain.jobs;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class J01StartResumeTest extends AppTestSupport {

    @Test
    public void savedSessionOpensTheMainTabs() {
        MainActivity main = mainOf("13800000001", "张三");
        assertTrue(texts(main), texts(main).contains("首页"));
    }
}
