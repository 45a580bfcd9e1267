package com.jl.modules.netty.utils;

import com.jl.modules.utils.CRC16Utils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ConvertCodeTest {

    /** The device search frame carries its own CRC-16 in its last four hex chars; NettyUtils.sendCommand computes it so. */
    @Test
    void frameCrcMatchesTheSearchFrameLiteral() {
        String frame = NettyCode.UDP_SELECT_DEVICE;
        // The last four hex chars are the two CRC bytes; everything before them is the body they
        // cover.
        String body = frame.substring(0, frame.length() - 4);
        assertEquals(frame.substring(frame.length() - 4).toUpperCase(),
                ConvertCode.getCRC3(CRC16Utils.HexString2Bytes(body)));
    }
}
