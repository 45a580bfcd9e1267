package com.jl.modules.sys.entity.dto;

import com.jl.common.interfaces.PageDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * Paging plus the device a list belongs to.
 */
@Data
public class CommonDeviceDTO implements PageDTO, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer page;
    private Integer limit;
    private Long deviceId;

    public CommonDeviceDTO() {
    }

    /**
     * From a request map (also a fastjson JSONObject); values may be strings or numbers.
     */
    public CommonDeviceDTO(Map<String, Object> params) {
        // page and limit accept null, "" (both give null), "10" or 10, while "abc" throws
        // NumberFormatException.
        this.page = toInteger(params.get("page"));
        this.limit = toInteger(params.get("limit"));
        Object id = params.get("deviceId");
        // An empty value counts as absent. Any other non-integer text throws, including a Double's
        // "1.0".
        this.deviceId = id == null || id.toString().isEmpty() ? null : Long.valueOf(id.toString());
    }

    public CommonDeviceDTO(Integer page, Integer limit, Long deviceId) {
        this.page = page;
        this.limit = limit;
        this.deviceId = deviceId;
    }

    /**
     * null or "" gives null; otherwise Integer.valueOf runs, so "2" and 2 both give 2.
     */
    private static Integer toInteger(Object value) {
        return value == null || value.toString().isEmpty() ? null : Integer.valueOf(value.toString());
    }
}
