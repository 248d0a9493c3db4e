package com.base.utils;
