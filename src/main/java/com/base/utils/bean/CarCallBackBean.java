/*
 * Holds ten int settings as public fields, each with a getter and setter that read or write the
 * field directly. Because the fields are public, callers can also bypass the accessors, and every
 * value reads 0 until it is set.
 */
package com.base.utils.bean;

public class CarCallBackBean {
    public int airSet;
    /**
     * temperatureSet is an int, unlike CarInfoBean's float airTargetTemperature, so a fractional
     * value cannot be held here and would have to be truncated or rounded by the caller.
     */
    public int temperatureSet;
    public int cycleSet;
    public int modelSet;
    public int windSet;
    public int airVolumeSet;
    public int airRuntime;
    public int mainSeatHeat;
    public int extraSeatHeat;
    public int reserve;

    /**
     * All getters come first, then the setters. Nothing checks ranges, so any int is stored and
     * returned exactly as given.
     */
    public int getAirRuntime() {
        return airRuntime;
    }

    public int getAirSet() {
        return airSet;
    }

    public int getAirVolumeSet() {
        return airVolumeSet;
    }

    public int getCycleSet() {
        return cycleSet;
    }

    public int getExtraSeatHeat() {
        return extraSeatHeat;
    }

    public int getMainSeatHeat() {
        return mainSeatHeat;
    }

    public int getModelSet() {
        return modelSet;
    }

    public int getReserve() {
        return reserve;
    }

    public int getTemperatureSet() {
        return temperatureSet;
    }

    public int getWindSet() {
        return windSet;
    }

    public void setAirRuntime(int airRuntime) {
        this.airRuntime = airRuntime;
    }

    public void setAirSet(int airSet) {
        this.airSet = airSet;
    }

    public void setAirVolumeSet(int airVolumeSet) {
        this.airVolumeSet = airVolumeSet;
    }

    public void setCycleSet(int cycleSet) {
        this.cycleSet = cycleSet;
    }

    public void setExtraSeatHeat(int extraSeatHeat) {
        this.extraSeatHeat = extraSeatHeat;
    }

    public void setMainSeatHeat(int mainSeatHeat) {
        this.mainSeatHeat = mainSeatHeat;
    }

    public void setModelSet(int modelSet) {
        this.modelSet = modelSet;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public void setTemperatureSet(int temperatureSet) {
        this.temperatureSet = temperatureSet;
    }

    public void setWindSet(int windSet) {
        this.windSet = windSet;
    }
}
