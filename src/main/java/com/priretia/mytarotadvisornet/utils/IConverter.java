package com.priretia.mytarotadvisornet.utils;

import java.io.File;

/**
 * Receives the file that ImageConverterTask wrote, on the main thread.
 */
public interface IConverter {
    void getConvertedFile(File file);
}
