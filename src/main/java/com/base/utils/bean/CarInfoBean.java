/*
 * A Serializable snapshot of vehicle status in twenty-six private fields: mostly int codes, plus
 * the two float fields airTargetTemperature and batteryVoltage. Every field has a getter and a
 * setter. Each accessor passes its value through unchanged except getSumMileage, which scales the
 * stored value down. No setter checks ranges, so codes or readings outside the ranges listed in
 * the field comments are stored as given.
 */
package com.base.utils.bean;

import java.io.Serializable;

public class CarInfoBean implements Serializable {
    private int rightEndWindowState;//右后窗状态  0无效 1开、2关
    private int leftFrontPressureState;//左前胎压状态 0无效1正常2低压
    private int extraDriverHeatState;//副驾舒适度状态 0无效 1无效 2加热 3发风 4制冷 5加热并发风 6制冷并发风
    private int rightEndDoorState;//右后门状态  0无效 1开、2关
    private int luggageComDoorState;//行李舱盖状态 0无效 1开、2关
    /**
     * A float, so fractional targets survive the setter. The range in the comment is not enforced
     * anywhere in this class.
     */
    private float airTargetTemperature;//空调目标温度 0无效 1-38（17—31℃）00111111无效（保持原来状态）
    private int leftEndDoorState;//左后门状态0无效1开 2关
    private int leftFrontDoorState;//左前门状态 0无效 1开 2关
    private int remainCharTime;//剩余充电时间（min）
    private int rightFrontDoorState;//右前门状态 0无效 1开 2关
    /**
     * An int field reads 0 until set, so a bean that was never filled in cannot be told apart here
     * from one that explicitly received 0.
     */
    private int eleQuantity;//剩余电量 （%/1）无效值0000 0000
    private int mainDriverHeatState;//主驾舒适度状态 0无效 1无效（保持原来状态）2加热 3发风 4制冷 5加热并发风 6制冷并发风
    private int rightEndPressureState;//右后胎压状态 0无效 1正常 2低压
    /**
     * A float like airTargetTemperature. All other readings in this class are ints, and fractional
     * parts passed for them would already be lost before reaching the setters.
     */
    private float batteryVoltage;//脚上电池电压（v/1）
    private int leftEndPressureState;//左后胎压状态
    /**
     * Holds the raw value exactly as passed to setSumMileage. Only getSumMileage applies the
     * divide-by-ten scaling. Java serialization writes this raw field, so a deserialized copy
     * returns the same scaled value as the original.
     */
    private int sumMileage;//总的续航里程 （KM）无效值：0000 0000
    private int vehicleEleState;//车辆电源状态 0无效 1ACC 2ON 3Start
    private int midLockState;//都锁状态 0无效 1解锁 2锁止
    private int rightFrontWindowState;//右前窗状态 0无效1开2关 01FF无效保持原来状态
    /**
     * Unlike its neighbours, this field has no inline note, but it is stored and returned the same
     * way as the other window states.
     */
    private int leftEndWindowState;
    private int airConditionState;//空调状态 0无效 1开2关
    private int engineComDoorState;//发动机盖状态 0无效 1开、2关
    private int rightFrontPressureState;//右前胎压状态 0无效 1正常 2低压
    private int mileageRange;//当前续航里程（KM）
    private int leftFrontWindowState;//左前窗状态 0无效 1开2关 01FF无效保持原来状态
    private int vehicleState;//车锁状态  0无效 1解锁 2锁止

    public int getAirConditionState() {
        return airConditionState;
    }

    public float getAirTargetTemperature() {
        return airTargetTemperature;
    }

    public float getBatteryVoltage() {
        return batteryVoltage;
    }

    public int getEleQuantity() {
        return eleQuantity;
    }

    public int getExtraDriverHeatState() {
        return extraDriverHeatState;
    }

    public int getLeftEndPressureState() {
        return leftEndPressureState;
    }

    public int getLeftFrontDoorState() {
        return leftFrontDoorState;
    }

    public int getLuggageComDoorState() {
        return luggageComDoorState;
    }

    public int getLeftEndDoorState() {
        return leftEndDoorState;
    }

    public int getLeftEndWindowState() {
        return leftEndWindowState;
    }

    public int getLeftFrontPressureState() {
        return leftFrontPressureState;
    }

    public int getLeftFrontWindowState() {
        return leftFrontWindowState;
    }

    public int getMainDriverHeatState() {
        return mainDriverHeatState;
    }

    public int getMidLockState() {
        return midLockState;
    }

    public int getMileageRange() {
        return mileageRange;
    }

    public int getRemainCharTime() {
        return remainCharTime;
    }

    /**
     * Integer division truncates toward zero. After setSumMileage(1234) this returns 123, after
     * setSumMileage(9) it returns 0, and after setSumMileage(-15) it returns -1. Because the
     * setter stores the value unscaled and the getter scales it, copying with
     * setSumMileage(getSumMileage()) divides again each time. A source holding 1234 yields a copy
     * whose getter returns 12.
     */
    public int getSumMileage() {
        return sumMileage/10;
    }

    public int getVehicleState() {
        return vehicleState;
    }

    public int getVehicleEleState() {
        return vehicleEleState;
    }

    public void setAirConditionState(int airConditionState) {
        this.airConditionState = airConditionState;
    }

    public void setAirTargetTemperature(float airTargetTemperature) {
        this.airTargetTemperature = airTargetTemperature;
    }

    public void setBatteryVoltage(float batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public void setEleQuantity(int eleQuantity) {
        this.eleQuantity = eleQuantity;
    }

    public void setEngineComDoorState(int engineComDoorState) {
        this.engineComDoorState = engineComDoorState;
    }

    public void setExtraDriverHeatState(int extraDriverHeatState) {
        this.extraDriverHeatState = extraDriverHeatState;
    }

    public void setLeftEndDoorState(int leftEndDoorState) {
        this.leftEndDoorState = leftEndDoorState;
    }

    public void setLeftEndPressureState(int leftEndPressureState) {
        this.leftEndPressureState = leftEndPressureState;
    }

    public void setLeftEndWindowState(int leftEndWindowState) {
        this.leftEndWindowState = leftEndWindowState;
    }

    public void setLeftFrontPressureState(int leftFrontPressureState) {
        this.leftFrontPressureState = leftFrontPressureState;
    }

    public void setLeftFrontWindowState(int leftFrontWindowState) {
        this.leftFrontWindowState = leftFrontWindowState;
    }

    public void setLeftFrontDoorState(int leftFrontDoorState) {
        this.leftFrontDoorState = leftFrontDoorState;
    }

    public void setLuggageComDoorState(int luggageComDoorState) {
        this.luggageComDoorState = luggageComDoorState;
    }

    public void setMainDriverHeatState(int mainDriverHeatState) {
        this.mainDriverHeatState = mainDriverHeatState;
    }

    public void setMidLockState(int midLockState) {
        this.midLockState = midLockState;
    }

    public void setMileageRange(int mileageRange) {
        this.mileageRange = mileageRange;
    }

    public void setRemainCharTime(int remainCharTime) {
        this.remainCharTime = remainCharTime;
    }

    public void setRightEndDoorState(int rightEndDoorState) {
        this.rightEndDoorState = rightEndDoorState;
    }

    public void setRightEndPressureState(int rightEndPressureState) {
        this.rightEndPressureState = rightEndPressureState;
    }

    public void setRightEndWindowState(int rightEndWindowState) {
        this.rightEndWindowState = rightEndWindowState;
    }

    public void setRightFrontDoorState(int rightFrontDoorState) {
        this.rightFrontDoorState = rightFrontDoorState;
    }

    public void setRightFrontPressureState(int rightFrontPressureState) {
        this.rightFrontPressureState = rightFrontPressureState;
    }

    public void setRightFrontWindowState(int rightFrontWindowState) {
        this.rightFrontWindowState = rightFrontWindowState;
    }

    public void setSumMileage(int sumMileage) {
        this.sumMileage = sumMileage;
    }

    public void setVehicleEleState(int vehicleEleState) {
        this.vehicleEleState = vehicleEleState;
    }

    public void setVehicleState(int vehicleState) {
        this.vehicleState = vehicleState;
    }

    /**
     * These remaining getters sit after the setters but behave like the others, returning the
     * stored code unchanged.
     */
    public int getEngineComDoorState() {
        return engineComDoorState;
    }

    public int getRightEndPressureState() {
        return rightEndPressureState;
    }

    public int getRightEndWindowState() {
        return rightEndWindowState;
    }

    public int getRightFrontDoorState() {
        return rightFrontDoorState;
    }

    public int getRightFrontPressureState() {
        return rightFrontPressureState;
    }

    public int getRightFrontWindowState() {
        return rightFrontWindowState;
    }

    public int getRightEndDoorState() {
        return rightEndDoorState;
    }
}
