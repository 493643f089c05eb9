package com.cyrazo.dlan2;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void starts() throws Exception {
        assertNotNull(App.getApp());
        assertNotNull(App.m_Discovery);
    }
}
